/*
 * Builds an empty Cliente and asks SmartReflection.createObjects to follow the dotted path
 * "endereco.cidade" from it, then prints the returned class name and whether the endereco property
 * is now set. If a SmartEnvException is thrown, the cause is printed instead.
 */
import br.com.belrenix.smartFW.exception.SmartEnvException;
import br.com.belrenix.smartFW.reflection.SmartReflection;

public class Example {
    public static class Endereco {
        private String cidade;
        public String getCidade() { return cidade; }
        public void setCidade(String cidade) { this.cidade = cidade; }
    }

    public static class Cliente {
        private Endereco endereco;
        public Endereco getEndereco() { return endereco; }
        public void setEndereco(Endereco endereco) { this.endereco = endereco; }
    }

    public static void main(String[] args) {
        Cliente cliente = new Cliente();
        try {
            // The path names the endereco property, then the cidade property of that object. The
            // tests expect the type of the last segment back, with missing intermediate objects
            // created on the way.
            Class tipo = SmartReflection.createObjects(cliente, "endereco.cidade");
            System.out.println("tipo: " + tipo.getName());
            System.out.println("endereco criado: " + (cliente.getEndereco() != null));
        } catch (SmartEnvException e) {
            System.out.println("falhou: " + e.getCause());
        }
    }
}
