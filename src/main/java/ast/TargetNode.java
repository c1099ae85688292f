package ast;

/** A node that DefaultVisitor hands to apply. */
public class RecaptchaRequest implements Target {
}
