/*
 * Kinds of role report, picked by the exact name the page sends.
 */
package com.wellavan.plugs;

/**
 * 角色上报类型，页面以名称传入
 */
public enum SubInfoType {
    create, server, login, upgrate, exit, copyEnter, copyExit;

    /**
     * @return the type of that name, or null for a name that is none of these
     */
    public static SubInfoType of(String name) {
        for (SubInfoType type : values()) {
            // The match is exact and case-sensitive, and a null name matches nothing.
            if (type.name().equals(name))
                return type;
        }
        return null;
    }
}
