/*
 * Tests SmartReflection.createObjects on an A to B to C chain. Each case expects one of three
 * outcomes: the type of the last path segment is returned and missing intermediates are built, an
 * intermediate that is already set is kept, or failures arrive as SmartEnvException with the
 * underlying exception as cause.
 */
package br.com.belrenix.smartFW.reflection;

import static org.junit.Assert.*;

import br.com.belrenix.smartFW.exception.SmartEnvException;
import org.junit.Test;

public class SmartReflectionTest {
    public static class A {
        private B b;
        /**
         * Runnable is an interface, so it cannot be instantiated as an intermediate on a path
         * through r.
         */
        private Runnable r;
        public B getB() { return b; }
        public void setB(B b) { this.b = b; }
        public Runnable getR() { return r; }
        public void setR(Runnable r) { this.r = r; }
    }

    public static class B {
        private C c;
        public C getC() { return c; }
        public void setC(C c) { this.c = c; }
    }

    public static class C {
        /**
         * C has no field or setter, so the last segment nome gets its String type from this getter
         * alone.
         */
        public String getNome() { return null; }
    }

    @Test
    public void criaIntermediariosERetornaTipoDaUltima() throws Exception {
        A a = new A();
        assertEquals(String.class, SmartReflection.createObjects(a, "b.c.nome"));
        assertNotNull(a.getB().getC());
    }

    @Test
    public void mantemIntermediarioExistenteERetornaClasseComPontoFinal() throws Exception {
        A a = new A();
        B b = new B();
        a.setB(b);
        // The trailing dot leaves an empty last segment, so the class of the object before it is
        // expected, and the existing B must stay the same instance.
        assertEquals(B.class, SmartReflection.createObjects(a, "b."));
        assertSame(b, a.getB());
    }

    @Test
    public void falhasChegamComoSmartEnvException() {
        assertCausa(NoSuchMethodException.class, "b.x");
        assertCausa(InstantiationException.class, "r.run");
    }

    /**
     * Passes only when the cause's class is exactly the one given. The AssertionError from fail is
     * not a SmartEnvException, so it escapes the catch.
     */
    private void assertCausa(Class causa, String caminho) {
        try {
            SmartReflection.createObjects(new A(), caminho);
            fail(caminho);
        } catch (SmartEnvException e) {
            assertEquals(causa, e.getCause().getClass());
        }
    }
}
