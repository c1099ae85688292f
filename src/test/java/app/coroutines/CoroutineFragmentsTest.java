package app.coroutines;

import static org.junit.Assert.assertEquals;

import app.coroutines2.ResumeLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineFragmentsTest {
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void runOnceHelperRunsItsWorkOnce() throws InterruptedException {
        int[] runs = {0};
        MovieCastAdapter once = new MovieCastAdapter() {
            @Override
            public Object awaitValue(Continuation<? super Unit> continuation) {
                runs[0]++;
                return Unit.INSTANCE;
            }
        };
        run((scope, c) -> once.execute(c));
        run((scope, c) -> once.execute(c));
        run((scope, c) -> once.runSuspending(c));
        assertEquals(1, runs[0]);
    }

    @Test
    public void runSuspendKeepsTheCountEmitsAndPostsTheEntry() throws InterruptedException {
        List<Object> log = new ArrayList<>();
        Ref.IntRef count = new Ref.IntRef();
        Relay relay = new Relay(() -> 5, log::add);
        Collector collector = (value, c) -> log.add(value) ? Unit.INSTANCE : Unit.INSTANCE;
        run((scope, c) -> SuspendLambdaCoroutineKt.runSuspend(collector, count, relay, "x", true, c));
        assertEquals(5, count.element);
        assertEquals(List.of("x", new Context2("x", "x".hashCode(), 5)), log);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void resumeLambdaStoresWhatItsOwnerGives() throws InterruptedException {
        Ref.ObjectRef<Object> result = new Ref.ObjectRef<>();
        run((scope, c) -> new ResumeLambda(result, k -> "done", (Continuation<Object>) c).invoke(scope, (Continuation<Object>) c));
        assertEquals("done", result.element);
    }
}
