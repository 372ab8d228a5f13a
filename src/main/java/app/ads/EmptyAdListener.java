/*
 * Overrides six w3.b_2 callbacks with empty bodies; BaseAdActivity attaches it to its banner.
 */
package app.ads;

import w3.j_2;

public final class EmptyAdListener
  extends w3.b_2
{
  public EmptyAdListener() {}
  
  @Override
  public final void a() {}
  
  @Override
  public final void P() {}
  
  @Override
  public final void g() {}
  
  @Override
  public final void d() {}
  
  @Override
  public final void b(j_2 paramError) {}
  
  @Override
  public final void f() {}
}
