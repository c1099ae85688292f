/*
 * A Dagger factory that builds a Bundle2 from five injected providers. Each get call pulls a value
 * from every provider and passes them, in declaration order, through create.
 */
package app.providers;

import app.clock.CacheClock;
import app.component.ComponentRuntime;
import component.ComponentHolder;
import javax.inject.Provider;
import provider.Binding;
import dagger.internal.Factory;

public final class ProviderBundle implements Factory {
   /**
    * The providers are raw, so a provider bound to the wrong type fails with ClassCastException
    * inside get, not at construction.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;
   public final Provider fifthProvider;

   public ProviderBundle(Provider firstProvider1, Provider secondProvider2, Provider thirdProvider3, Provider fourthProvider4, Provider fifthProvider5) {
      this.firstProvider = firstProvider1;
      this.secondProvider = secondProvider2;
      this.thirdProvider = thirdProvider3;
      this.fourthProvider = fourthProvider4;
      this.fifthProvider = fifthProvider5;
   }

   public static app.providers.ProviderBundle of(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
      return new app.providers.ProviderBundle(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
   }

   /**
    * Takes already-resolved values; the two CacheClock arguments are told apart only by position,
    * so swapping them still compiles.
    */
   public static Bundle2 create(CacheClock firstOperator, CacheClock secondOperator, Binding thirdOperator, ComponentRuntime fourthOperator, ComponentHolder fifthOperator) {
      return new Bundle2(firstOperator, secondOperator, thirdOperator, fourthOperator, fifthOperator);
   }

   @Override
   public Bundle2 get() {
      return create(
         (CacheClock)this.firstProvider.get(),
         (CacheClock)this.secondProvider.get(),
         (Binding)this.thirdProvider.get(),
         (ComponentRuntime)this.fourthProvider.get(),
         (ComponentHolder)this.fifthProvider.get()
      );
   }

}
