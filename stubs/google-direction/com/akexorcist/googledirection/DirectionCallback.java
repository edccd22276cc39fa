/*
 * Stand-in for Google Direction Library (com.akexorcist.googledirection), which the registry does
 * not serve. Told the route found, or why none was.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction);

    void onDirectionFailure(Throwable t);
}
