package com.raltarex.logging.log4j2;

public class Log4jRepository {
}
