/*
 * Walks a dot-separated chain of bean properties from a root object, calling each getter by
 * reflection, filling any null intermediate property with a fresh instance through its setter, and
 * recursing on the rest of the path. It returns the type of the final property. Reflection
 * failures are rethrown as SmartEnvException.
 */
package br.com.belrenix.smartFW.reflection;

import br.com.belrenix.smartFW.exception.SmartEnvException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SmartReflection { 
    /**
     * Percorre o caminho de propriedades (separadas por ".") criando os objetos
     * intermediarios que estiverem nulos e retorna o tipo da ultima propriedade.
     *
     * @param obj objeto raiz
     * @param parameter caminho de propriedades
     * @return tipo da ultima propriedade do caminho
     * @throws SmartEnvException se algum acesso por reflexao falhar
     */
    public static Class createObjects(Object obj, String parameter) throws SmartEnvException {
        try {
            Class retorno;
            Class clazz = obj.getClass();
            
            // Only the first dot splits the path, so "endereco.cidade.nome" handles "endereco"
            // here and passes "cidade.nome" to the recursive call.
            if (parameter.indexOf(".") != -1) {
                String primeiraPropriedade = parameter.substring(0, parameter.indexOf("."));
                String outrasPropriedades = parameter.substring(parameter.indexOf(".") + 1);
                
                Method method = clazz.getMethod("get" + primeiraPropriedade.substring(0,1).toUpperCase() + 
                        primeiraPropriedade.substring(1), new Class[] {});
                
                // The empty array makes the getter call with zero arguments.
                Object objReturn = method.invoke(obj, new Class[]{});
                
                if (objReturn == null) {
                    Class[] parameterTypes = new Class[1];
                    // The setter is looked up by the getter's declared return type, so it must
                    // take exactly that type.
                    parameterTypes[0] = method.getReturnType();

                    Method methodSet = clazz.getMethod("set" + primeiraPropriedade.substring(0,1).toUpperCase() + 
                            primeiraPropriedade.substring(1), parameterTypes);
                    
                    // The new value comes from the declared type's no-argument constructor; an
                    // interface or abstract type fails with InstantiationException.
                    methodSet.invoke(obj, new Object[] { method.getReturnType().newInstance() });
                    
                    // Reading the property again makes the recursion continue on the object the
                    // bean actually holds after the setter ran.
                    objReturn = method.invoke(obj, new Class[]{});
                }
                
                // A trailing dot, as in "endereco.", leaves an empty remainder, so the runtime
                // class of that object is returned.
                if (outrasPropriedades == null || outrasPropriedades.equals("")) {
                    retorno = objReturn.getClass();
                } else {
                    retorno = createObjects(objReturn, outrasPropriedades);
                }
            } else {
                // For the last segment the getter is only looked up, not called, so its declared
                // return type is returned even when the value is null.
                Method m = clazz.getMethod("get" + parameter.substring(0,1).toUpperCase() + parameter.substring(1), new Class[]{});
                retorno = m.getReturnType();
            }
            
            return retorno;
            
        } catch (IllegalAccessException e) {
            throw new SmartEnvException(e);
        } catch (NoSuchMethodException e) {
            throw new SmartEnvException(e);
        } catch (InvocationTargetException e) {
            throw new SmartEnvException(e);
        } catch (IllegalArgumentException e) {
            throw new SmartEnvException(e);
        } catch (InstantiationException e) {
            throw new SmartEnvException(e);
        }
    }
}
