/*
 * Runs small coroutine and lambda helpers to completion and checks what each does: a run-once
 * guard, a suspend step that counts, emits and posts, a continuation lambda, a chained flow, a
 * dispatcher locator, option-setting lambdas, a batch runner, empty lookup fragments and
 * property-type lambdas. Suspend code is driven through runBlocking on an empty context, so every
 * call has finished on the test thread before the asserts run. Fakes record calls into plain
 * lists, and the order of entries in those lists is part of each check.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.batch.BatchRunner;
import app.batch.Batch;
import app.batch.ItemList;
import app.coroutines2.ResumeLambda;
import app.flow.SubscribedCollector;
import app.empty.BuiltinsMemberMapper;
import app.empty.EmptyStateFactory;
import app.empty.EmptyStateProvider;
import app.flow.ChainedFlow;
import app.locator.ServiceBase;
import app.locator.ServiceLocator;
import app.flow.EndlessFlow;
import app.options.ConfigureEnabled;
import app.options.ConfigureNonSynthesized;

import app.options.Flags;
import app.options.Mode;
import app.types.PropertyTypeInvoker;
import app.types.PropertyTypeResolver;
import app.types.PropertyTypes;
import descriptors.ClassInfo;
import jo.Invocable;
import loading.LazyClass;
import lookup.LookupLocation;
import naming.QualifiedName;
import naming.SimpleName;
import resolve.ResolverCache;
import scopes.Scope;
import uo.Property;
import xn.Caller;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CoroutineFragmentsTest {
    /**
     * Blocks the test thread until the block's coroutine completes and returns its result; an
     * exception thrown inside propagates out of runBlocking.
     */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void runOnceHelperRunsItsWorkOnce() throws InterruptedException {
        // A one-element array, so the anonymous class can change the count.
        int[] runs = {0};
        RunOnce once = new RunOnce() {
            @Override
            public Object doRun(Continuation<? super Unit> continuation) {
                runs[0]++;
                return Unit.INSTANCE;
            }
        };
        // Separate runBlocking calls share one RunOnce, so the guard has to live in the object
        // rather than in any single coroutine.
        run((scope, c) -> once.execute(c));
        run((scope, c) -> once.execute(c));
        // awaitDone after the work has already run returns without running it again.
        run((scope, c) -> once.awaitDone(c));
        assertEquals(1, runs[0]);
    }

    @Test
    public void runSuspendKeepsTheCountEmitsAndPostsTheEntry() throws InterruptedException {
        List<Object> log = new ArrayList<>();
        Ref.IntRef count = new Ref.IntRef();
        // Relay's first argument supplies the count 5, and its second receives the posted entry.
        Relay relay = new Relay(() -> 5, log::add);
        // add always returns true; the ternary only turns that result into Unit.
        Collector collector = (value, c) -> log.add(value) ? Unit.INSTANCE : Unit.INSTANCE;
        run((scope, c) -> SuspendLambdaCoroutineKt.runSuspend(collector, count, relay, "x", true, c));
        assertEquals(5, count.element);
        // The value is logged before the Entry, and the Entry holds the value, its hashCode and
        // the count.
        assertEquals(List.of("x", new Entry("x", "x".hashCode(), 5)), log);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void resumeLambdaStoresWhatItsOwnerGives() throws InterruptedException {
        Ref.ObjectRef<Object> result = new Ref.ObjectRef<>();
        // The casts let the raw continuation pass as Continuation<Object>; whatever the owner
        // function returns is stored in result.
        run((scope, c) -> new ResumeLambda(result, k -> "done", (Continuation<Object>) c).invoke(scope, (Continuation<Object>) c));
        assertEquals("done", result.element);
    }

    @Test
    public void chainedFlowCollectsUpstreamThroughTheActionWrapper() throws InterruptedException {
        List<Object> log = new ArrayList<>();
        Object[] seen = new Object[1];
        // Upstream records the collector it is handed and then throws, so the test can drive that
        // collector by hand afterwards.
        EndlessFlow upstream = (collector, c) -> {
            seen[0] = collector;
            throw new IllegalStateException("upstream ends");
        };
        app.flow.FlowCollector downstream = (value, c) -> log.add(value) ? Unit.INSTANCE : Unit.INSTANCE;
        ChainedFlow chained = new ChainedFlow(upstream, (collector, c) -> log.add("subscribed") ? Unit.INSTANCE : Unit.INSTANCE);
        // The upstream throw comes out of runBlocking; catching it lets the test go on to inspect
        // the recorded collector.
        try {
            run((scope, c) -> chained.collect(downstream, c));
        } catch (IllegalStateException expected) {
            assertEquals("upstream ends", expected.getMessage());
        }
        // ChainedFlow wraps the downstream collector in a SubscribedCollector before handing it
        // upstream.
        SubscribedCollector wrapper = (SubscribedCollector) seen[0];
        run((scope, c) -> wrapper.onSubscription(c));
        run((scope, c) -> wrapper.emit("v", c));
        // onSubscription runs the action, and emit reaches downstream, in that order.
        assertEquals(List.of("subscribed", "v"), log);
    }

    @Test
    public void locatorKeepsDefaultButReadsMainOnEachCall() {
        // Default and IO are compared by identity with Dispatchers' own instances.
        assertTrue(ServiceLocator.getDefault().dispatcher == Dispatchers.getDefault());
        assertTrue(ServiceLocator.getIO().dispatcher == Dispatchers.getIO());
        // SERVICE is a static field, so the old value is put back in finally to keep later tests
        // unaffected even when the assertion fails.
        ServiceBase before = sp.MainDispatcher.SERVICE;
        sp.MainDispatcher.SERVICE = new ServiceBase(Dispatchers.getUnconfined());
        try {
            // getMain returns whatever SERVICE holds at call time, not a value kept from an
            // earlier call.
            assertTrue(ServiceLocator.getMain() == sp.MainDispatcher.SERVICE);
        } finally {
            sp.MainDispatcher.SERVICE = before;
        }
    }

    @Test
    public void optionLambdasSetTheirOptions() {
        app.options.RenderOptions context = new app.options.RenderOptions(true, false, null, null, null);
        // Whatever the constructor set, ConfigureEnabled leaves minified off and extended on.
        ConfigureEnabled.INSTANCE.invoke(context);
        assertFalse(context.isMinified());
        assertTrue(context.isExtended());
        // Options, mode and synthesis start as null and are all filled in by this call.
        ConfigureNonSynthesized.INSTANCE.invoke(context);
        assertNotNull(context.getOptions());
        assertEquals(Mode.Default, context.getMode());
        assertEquals(Flags.ONLY_NON_SYNTHESIZED, context.getSynthesis());
    }

    @Test
    public void batchAppliesEachOperationAtItsOwnPosition() throws InterruptedException {
        // The list is copied into an ArrayList because operations change it in place; a bare
        // List.of would throw on add and remove.
        ItemList list = new ItemList(new ArrayList<>(List.of("a", "b", "c")));
        Batch.Operation[] operations = {Batch.Operation.ADD, Batch.Operation.NO_OP, Batch.Operation.REMOVE};
        // Operations pair with positions by array index, and the factory names each added item
        // after its index.
        BatchRunner runner = new BatchRunner(operations, index -> "new" + index, list);
        run((scope, c) -> runner.runSuspend(new app.batch.BatchScope() { }, c));
        // Trace: ADD at 0 gives new0 a b c, NO_OP at 1 changes nothing, and REMOVE at 2 drops b,
        // leaving new0 a c; positions count in the list as changed so far.
        assertEquals(List.of("new0", "a", "c"), list.items);
    }

    @Test
    public void emptyFragmentsLookUpAsBuiltinsCopyWithTheEmptyCacheAndShareTheEmptyScope() {
        List<Object> asked = new ArrayList<>();
        // The scope records the name and location it is asked for and returns its own record, so
        // an identity check shows the mapper passes the result through unchanged.
        Scope scope = (name, location) -> { asked.add(name); asked.add(location); return asked; };
        SimpleName name = new SimpleName("size");
        assertTrue(new BuiltinsMemberMapper(name).invoke(scope) == asked);
        assertEquals(List.of(name, LookupLocation.FROM_BUILTINS), asked);
        ClassInfo supertype = new ClassInfo() { };
        // The copy keeps the EMPTY cache and takes the supertype as its additional value.
        LazyClass copy = (LazyClass) new EmptyStateFactory(new LazyClass(ResolverCache.EMPTY, null), supertype).invoke();
        assertTrue(copy.getCache() == ResolverCache.EMPTY && copy.getAdditional() == supertype);
        EmptyStateProvider fragment = new EmptyStateProvider(new descriptors.Module() { }, new QualifiedName("a.b"));
        // The fragment returns the shared empty scope, which finds no functions for any name.
        assertTrue(fragment.getScope() == Scope.Empty.INSTANCE);
        assertTrue(Scope.Empty.INSTANCE.findFunctions(name, LookupLocation.FROM_BUILTINS).isEmpty());
    }

    @Test
    public void propertyLambdasAskTheContainersFactoryForTheOwnerAndReturnType() {
        Invocable made = new Invocable() { };
        Caller caller = new Caller() { };
        List<Object> asked = new ArrayList<>();
        PropertyTypes.Factory factory = new PropertyTypes.Factory() {
            public Invocable createInvoker(Object owner, Caller c, Object returnType) {
                asked.add("invoker"); asked.add(owner); asked.add(returnType); return made;
            }

            public Invocable createResolver(Object owner, Caller c, Object returnType) {
                // The resolver returns made only for the same caller, so the identity check below
                // also shows the caller was passed on.
                asked.add("resolver"); asked.add(owner); asked.add(returnType); return c == caller ? made : null;
            }
        };
        Property property = () -> String.class;
        // Both lambdas ask the container's mapper, handing it the container's owner and the
        // property's return type.
        PropertyTypes types = new PropertyTypes(new PropertyTypes.Container("Owner", new PropertyTypes.Mapper(factory)));
        assertTrue(new PropertyTypeInvoker(types, caller, property).invoke() == made);
        assertTrue(new PropertyTypeResolver(types, caller, property).invoke() == made);
        // The order shows the invoker asked the factory before the resolver did, each with the
        // owner and the return type.
        assertEquals(List.of("invoker", "Owner", String.class, "resolver", "Owner", String.class), asked);
        // A container with a null owner makes invoke throw NullPointerException, and the test
        // fails if anything is returned instead.
        PropertyTypes noOwner = new PropertyTypes(new PropertyTypes.Container(null, new PropertyTypes.Mapper(factory)));
        try {
            new PropertyTypeInvoker(noOwner, caller, property).invoke();
            throw new AssertionError("no owner gave an invocable");
        } catch (NullPointerException expected) {
        }
    }
}
