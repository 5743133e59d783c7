package com.dortevel.daojia;

public final class R {
}
