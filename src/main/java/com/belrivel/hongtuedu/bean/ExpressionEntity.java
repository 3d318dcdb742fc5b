package com.belrivel.hongtuedu.bean;

/**
 * An expression (emoji) item of a chat.
 */
public class ExpressionEntity {
}
