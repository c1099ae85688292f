package app.init;

/** A step of ad verification; its name is a log tag. */
public class VerificationStep {
}
