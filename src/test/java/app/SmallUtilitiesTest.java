/*
 * Unit tests, one or more per small helper, each calling the helper directly and checking results
 * with JUnit assertions. The helpers are an object pool, composite keys, an HMAC digest, a clamp,
 * plain packet holders, hash tables with null keys, visitors, an extension registry, a permit
 * gate, factories and chains, a node transformer, and severity ordering. Anonymous subclasses
 * stand in for collaborators and record their calls in local lists, so a test can check both the
 * result and the order of calls.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.buffer.RecordBuffer;
import app.cache.payload.StreamPacket;
import app.composite.CompositeKey;
import app.crypto.DataPacket;
import app.crypto.HmacDigest;
import app.entries.FieldFactory;
import app.entries.Registry;
import app.fields.FieldDescriptors;
import app.gates.RequestGate;
import app.stub.Chainable;
import app.transform.NodeTransformer;
import app.visitor.stub.ItemStore;
import app.visitor.stub.Node;
import app.visitor.stub.ThrowingVisitor;
import composite.Chain;
import diagnostics.Severitied;
import diagnostics.Severity;
import factory.ComposedFactory;
import factory.DefaultFactory;
import factory.Step;
import app.messages.Absent;
import app.messages.RecaptchaRequest;
import app.hashing.HashNode;
import app.hashing.ItemFeed;
import app.hashing.OptimisticBuffer;
import app.input.InputSource;
import app.limits.ClampedLong;
import ast.ArrayNode;
import ast.BlockNode;
import ast.Element;
import ast.IntegerNode;
import ast.Target;
import pool.SoftObjectPool;
import visitor.DefaultVisitor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SmallUtilitiesTest {
    @Test
    public void poolHandsBackAReleasedObjectAndKeepsAtMostTwelve() {
        SoftObjectPool pool = new SoftObjectPool(Object::new);
        Object first = pool.acquire();
        pool.recycle(first);
        // A recycled object is the next one acquired, so the pool hands back the same instance
        // rather than a new one.
        assertSame(first, pool.acquire());
        // The pool is empty again, so this acquire must build a new object with Object::new.
        assertNotSame(first, pool.acquire());
        for (int i = 0; i < 20; i++) {
            pool.recycle(new Object());
        }
        // Twenty objects go back but only twelve stay; beyond twelve, the pool drops the rest.
        assertEquals(12, pool.currentDeque().size());
    }

    @Test
    public void compositeKeysWithEqualPartsAreEqual() {
        // A null part is allowed; equal parts give equal keys and equal hash codes.
        CompositeKey key = new CompositeKey("a", null, "c", "d", "e");
        assertEquals(key, new CompositeKey("a", null, "c", "d", "e"));
        assertEquals(key.hashCode(), new CompositeKey("a", null, "c", "d", "e").hashCode());
        // Changing only the last part is enough to break equality.
        assertNotEquals(key, new CompositeKey("a", null, "c", "d", "x"));
    }

    @Test
    public void hmacCoversTheBufferedBytesThenTheData() throws Exception {
        byte[] key = "secret".getBytes(StandardCharsets.UTF_8);
        // Forty zero bytes are buffered ahead of the data, so the digest must cover both.
        byte[] head = new byte[40];
        byte[] tail = "tail".getBytes(StandardCharsets.UTF_8);
        HmacDigest digest = new HmacDigest("HmacSHA256");
        digest.init(key);
        digest.appendToBuffer(head, 0, head.length);
        Mac mac = Mac.getInstance("HmacSHA256");
        // A plain javax.crypto Mac fed the same key, head and tail produces the expected value.
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(head);
        // transform adds the tail after the buffered head and finishes the MAC in one call; the
        // result equals HMAC-SHA256 over 44 bytes, head then tail.
        assertArrayEquals(mac.doFinal(tail), digest.transform(tail));
        // size reports the MAC length in bytes, which is 32 for SHA-256.
        assertEquals(32, digest.size());
    }

    @Test
    public void clampedLongKeepsValuesWithinItsBounds() {
        // The bounds come from BrowsedInput(10, 20): 3 rises to 10, 15 stays 15, and 99 falls to
        // 20.
        ClampedLong clamp = new ClampedLong(0, 0, new InputSource.BrowsedInput(10, 20), true);
        assertEquals(10, clamp.clamp(3));
        assertEquals(15, clamp.clamp(15));
        assertEquals(20, clamp.clamp(99));
    }

    @Test
    public void packetsGiveBackWhatWasSet() {
        StreamPacket packet = new StreamPacket();
        packet.setWidth(640);
        packet.setHeight(480);
        packet.setDepth(8);
        packet.setStartTime(1000);
        packet.setLimit(5);
        packet.setMarker(7);
        // The getters and the public limit and marker fields all yield longs; a list of Integer
        // would not equal this list of Long.
        assertEquals(List.of(640L, 480L, 8L, 1000L, 5L, 7L), List.of(packet.getWidth(), packet.getHeight(), packet.getDepth(), packet.getStartTime(), packet.limit, packet.marker));

        byte[] payload = {1, 2};
        DataPacket data = new DataPacket("head", "foot", payload, 3);
        assertEquals("head", data.getHeader());
        // assertSame shows the payload array is kept by reference, not copied.
        assertSame(payload, data.getPayload());

        RecordBuffer buffer = new RecordBuffer();
        // cursor and capacity are public fields, and getCursor reads back the cursor set here.
        buffer.cursor = 4;
        buffer.capacity = 16;
        assertEquals(4, buffer.getCursor());
    }

    @Test
    public void hashTablesKeepTheirEntriesNullKeysIncluded() {
        ItemFeed feed = new ItemFeed();
        HashNode named = feed.getOrCreate("a", 1, 16);
        // A null key is stored like any other key and is found again by find(null, 7).
        HashNode unnamed = feed.getOrCreate(null, 7, 16);
        // Asking again with the same key and id returns the existing node instead of adding a new
        // one.
        assertSame(named, feed.getOrCreate("a", 1, 16));
        assertSame(unnamed, feed.find(null, 7));
        // The copy constructor carries both entries over, including the null-keyed one.
        ItemFeed copy = new ItemFeed(feed);
        assertEquals(2, copy.size());
        assertEquals(7, copy.find(null, 7).id);

        OptimisticBuffer buffer = new OptimisticBuffer(16);
        // putGuarded returns the node it stores, and getAt finds that node again by key and id.
        HashNode first = buffer.putGuarded("x", 1, 16);
        buffer.putGuarded("y", 2, 16);
        assertEquals(2, buffer.size());
        assertSame(first, buffer.getAt("x", 1));
    }

    @Test
    public void visitorHandsTargetsToApplyAndTheRestToTheDefault() {
        DefaultVisitor visitor = new DefaultVisitor() {
            @Override
            public Object apply(Target element, Object userData) {
                return "apply " + userData;
            }

            @Override
            public Object visitDefault(Element e, Object arg) {
                return "default " + arg;
            }
        };
        // visit sends an ArrayNode to apply, while BlockNode and IntegerNode go to visitDefault;
        // each result carries the argument passed in.
        assertEquals("apply 1", visitor.visit(new ArrayNode(), 1));
        assertEquals("default 2", visitor.visit(new BlockNode(), 2));
        assertEquals("default 3", visitor.visit(new IntegerNode(), 3));
    }

    @Test
    public void extensionsRegisterByTypeAndNumber() {
        Registry registry = new Registry();
        // registerFields adds twelve descriptors, each keyed by a list of the containing message
        // and its field number.
        FieldDescriptors.registerFields(registry);
        assertEquals(12, registry.extensions.size());
        FieldFactory.Descriptor value = registry.extensions.get(List.of(RecaptchaRequest.build(), 151));
        // Field 151 on a RecaptchaRequest is an Integer whose default is 0.
        assertEquals(0, value.defaultValue);
        assertEquals(Integer.class, value.type);
        // Field 153 on Absent.empty() maps to the shared ABSENT_CODECS_153 instance itself.
        assertSame(FieldDescriptors.ABSENT_CODECS_153, registry.extensions.get(List.of(Absent.empty(), 153)));
    }

    @Test
    public void gateChecksWithinTheTimeoutOnlyAfterThePlainCheckPasses() throws Exception {
        List<String> checks = new ArrayList<>();
        // A one-element array lets the anonymous gate read a value that the test changes later.
        boolean[] open = {false};
        RequestGate gate = new RequestGate(null) {
            @Override
            public boolean checkPermit(events.ParsableByteArray events) {
                checks.add("plain");
                return open[0];
            }

            @Override
            public boolean checkPermitWithin(events.ParsableByteArray events, long timeoutMs) {
                checks.add("within " + timeoutMs);
                return true;
            }
        };
        // While the plain check fails, tryPermit returns false without running the timed check.
        assertEquals(false, gate.tryPermit(null, 50));
        open[0] = true;
        assertEquals(true, gate.tryPermit(null, 50));
        // The timed check runs only after the plain one passes, and it receives the timeout of 50
        // unchanged.
        assertEquals(List.of("plain", "plain", "within 50"), checks);
    }

    @Test
    public void composedFactoryChainsEachNewStageWithItsItems() {
        List<Object> items = List.of("a");
        ComposedFactory factory = new ComposedFactory(new DefaultFactory(), items);
        // Each create call yields a Chain around a new Step, and all of them share the one items
        // list.
        Chain first = (Chain) factory.create();
        Chain second = (Chain) factory.create();
        assertTrue(first.inner instanceof Step);
        assertNotSame(first.inner, second.inner);
        assertSame(items, second.items);
    }

    /**
     * The test passes only if resolve throws UnsupportedOperationException.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void emptyChainStaysEmptyAndResolvesNothing() {
        // withFilter and withObserver return EMPTY itself, so the chain stays empty.
        assertSame(Chainable.EMPTY, Chainable.EMPTY.withFilter(null).withObserver(null));
        Chainable.EMPTY.resolve(null);
    }

    @Test
    public void nullTransformerHandsAssignmentsToTransformToken() {
        parser.Node node = new parser.Node() { };
        syntax.Assignment assignment = new syntax.Assignment() { };
        // Inherits NullNodeTransformer's defaults except transformToken, which returns node only
        // for this assignment.
        NodeTransformer transformer = new NodeTransformer.NullNodeTransformer() {
            @Override
            public parser.Node transformToken(parser.Context ctx, parser.Token token, parser.Position position) {
                return token == assignment ? node : null;
            }
        };
        // The result shows that transformAssignment hands the assignment to transformToken.
        assertSame(node, transformer.transformAssignment(null, assignment, null, null, null));
        // transformStatement called with all-null arguments gives null.
        assertEquals(null, transformer.transformStatement(null, null, null, null, null));
    }

    @Test
    public void throwingVisitorStoresAtItsCursorAndSupportsNothingElse() {
        ThrowingVisitor visitor = new ThrowingVisitor();
        ItemStore cluster = new ItemStore();
        Node node = new Node() { };
        // applyAt returns null and stores the node in the cluster at index 3, its cursor argument.
        assertEquals(null, visitor.applyAt(cluster, node, 3));
        assertSame(node, cluster.nodes.get(3));
        assertTrue(!visitor.supports(node));
        // dispatchCall must throw NullPointerException; if it returns normally, the AssertionError
        // fails the test.
        try {
            visitor.dispatchCall(node);
            throw new AssertionError("dispatchCall returned");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void severityRanksFirstThenReportableEntriesBeforeTheOthersBothWays() {
        Severitied reportable = severitied(Severity.ERROR, true);
        Severitied hidden = severitied(Severity.ERROR, false);
        Severitied warning = severitied(Severity.WARNING, false);
        // With equal severities, the reportable entry orders first: -1 in one direction and 1 in
        // the other.
        assertEquals(-1, reportable.compareTo(hidden));
        assertEquals(1, hidden.compareTo(reportable));
        List<Severitied> entries = new ArrayList<>(List.of(hidden, reportable, warning));
        // sort(null) uses the entries' own compareTo; WARNING sorts ahead of both ERROR entries,
        // and then reportable comes before hidden.
        entries.sort(null);
        assertEquals(Arrays.asList(warning, reportable, hidden), entries);
    }

    /**
     * Builds a Severitied that always answers with the given severity and reportable flag.
     */
    private static Severitied severitied(Severity severity, boolean reportable) {
        return new Severitied() {
            @Override
            public Severity getSeverity() {
                return severity;
            }

            @Override
            public boolean isReportable() {
                return reportable;
            }
        };
    }
}
