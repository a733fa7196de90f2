/*
 * Stand-in for the device's OpenGL ES 1.0 (GL10), the host's renderer: it draws nothing, records
 * each call with its arguments and hands out texture names from glGenTextures. One instance is one
 * GL context.
 */
package com.talradex.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements InvocationHandler {
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    /** The calls since the last clear: the method's name, then its arguments. */
    public final List<Object[]> calls = new ArrayList<>();
    int nextTextureName = 1;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals("glGenTextures"))
            for (int i = 0; i < (int) args[0]; i++)
                ((int[]) args[1])[(int) args[2] + i] = nextTextureName++;
        Object[] call = new Object[args == null ? 1 : args.length + 1];
        call[0] = method.getName();
        if (args != null)
            System.arraycopy(args, 0, call, 1, args.length);
        calls.add(call);
        Class<?> type = method.getReturnType();
        return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
    }

    public List<Object[]> calls(String name) {
        List<Object[]> named = new ArrayList<>();
        for (Object[] call : calls)
            if (call[0].equals(name))
                named.add(call);
        return named;
    }

    /** Quads drawn since the last clear: six indices each. */
    public int sprites() {
        int indices = 0;
        for (Object[] call : calls("glDrawElements"))
            indices += (int) call[2];
        return indices / 6;
    }

    /** Texture names bound since the last clear. */
    public Set<Integer> textures() {
        Set<Integer> names = new LinkedHashSet<>();
        for (Object[] call : calls("glBindTexture"))
            if ((int) call[2] != 0)
                names.add((int) call[2]);
        return names;
    }
}
