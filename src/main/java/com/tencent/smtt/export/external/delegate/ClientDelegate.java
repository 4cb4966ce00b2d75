package com.tencent.smtt.export.external.delegate;

/*
 * ClientDelegate holds a client as its delegate
 */
public abstract class ClientDelegate extends DelegateHolder
{
}
