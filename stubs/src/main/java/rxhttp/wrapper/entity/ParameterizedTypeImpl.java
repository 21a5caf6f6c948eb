package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Stand-in for RxHttp's ParameterizedTypeImpl (library not served here): get(A, B, C) is A&lt;B&lt;C&gt;&gt;,
 * each further type the one argument of the one before.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type rawType;
    private final Type[] arguments;

    private ParameterizedTypeImpl(Type rawType, Type argument) {
        this.rawType = rawType;
        this.arguments = new Type[]{argument};
    }

    public static ParameterizedTypeImpl get(Type rawType, Type... types) {
        Type argument = types.length == 1 ? types[0]
                : get(types[0], Arrays.copyOfRange(types, 1, types.length));
        return new ParameterizedTypeImpl(rawType, argument);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return arguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
