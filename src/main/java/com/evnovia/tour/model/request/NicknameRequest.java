/*
 * Holds one nickname string as an immutable value. Its equality, hash code and text form all
 * derive from that single field, so two requests with equal or both-null nicknames count as the
 * same.
 */
package com.evnovia.tour.model.request;

import java.util.Objects;

public final class NicknameRequest {
    private final String nickname;

    public NicknameRequest(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise the type and nickname must both match.
        if (this != o) {
            if (o instanceof NicknameRequest) {
                NicknameRequest request = (NicknameRequest) o;
                if (Objects.equals(nickname, request.nickname)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return nickname != null ? nickname.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NicknameRequest(nickname=" + nickname + ")";
    }
}
