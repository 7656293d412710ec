package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayViewModel

internal class ReplayFragment {
    /**
     * Pairs with OwnerStoreProvider2 and CreationExtrasProvider2: all three read the same lazy
     * owner, so the store, factory and extras come from one owner.
     */
    class ParentFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            var previousValue: ViewModelProvider.Factory? = null
            // Reading owner.value here resolves the lazy owner, so this must run only after the
            // owner exists, for example once the fragment is attached to its parent.
            val invoke: ViewModelStoreOwner = owner.value
            // The owner's factory wins over the fragment's, so a ViewModel scoped to a parent or
            // activity is built with that owner's defaults, not this fragment's arguments.
            if (invoke is HasDefaultViewModelProviderFactory) {
                val localValue = invoke.defaultViewModelProviderFactory
                if (localValue != null) previousValue = localValue
            }
            // Falls back to the fragment's own default factory when the owner is not a
            // HasDefaultViewModelProviderFactory, so a factory is always returned and the caller
            // never sees null.
            if (previousValue == null) {
                previousValue = fragment.defaultViewModelProviderFactory
            }
            return previousValue
        }
    }

    class FragmentViewModelStoreProvider(private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Uses the owner's store rather than the fragment's, so the ViewModel lives as long as
            // that owner, not this fragment.
            return owner.value.viewModelStore
        }
    }

    class FragmentDefaultFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            var previousValue: ViewModelProvider.Factory? = null
            val invoke: ViewModelStoreOwner = owner.value
            if (invoke is HasDefaultViewModelProviderFactory) {
                val localValue = invoke.defaultViewModelProviderFactory
                if (localValue != null) previousValue = localValue
            }
            if (previousValue == null) {
                previousValue = fragment.defaultViewModelProviderFactory
            }
            return previousValue
        }
    }

    class ViewFactoryProvider(private val fragment: Fragment, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            var previousValue: ViewModelProvider.Factory? = null
            val invoke: ViewModelStoreOwner = owner.value
            if (invoke is HasDefaultViewModelProviderFactory) {
                val localValue = invoke.defaultViewModelProviderFactory
                if (localValue != null) previousValue = localValue
            }
            if (previousValue == null) {
                previousValue = fragment.defaultViewModelProviderFactory
            }
            return previousValue
        }
    }

    class CreationExtrasProvider2(private val extrasProducer: (() -> CreationExtras?)?, private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            var previousValue: CreationExtras? = null
            val extras = extrasProducer?.invoke()
            // Extras supplied by the caller take priority; the owner's default extras are only
            // consulted when the producer is absent or yields null.
            if (extras != null) return extras
            val invoke: ViewModelStoreOwner = owner.value
            if (invoke is HasDefaultViewModelProviderFactory) {
                val localValue = invoke.defaultViewModelCreationExtras
                if (localValue != null) previousValue = localValue
            }
            // Owners that do not supply default extras get CreationExtras.Empty, so the result is
            // never null and factories see no keys rather than failing.
            return if (previousValue != null) previousValue else CreationExtras.Empty
        }
    }

    class OwnerStoreProvider2(private val owner: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {

            return owner.value.viewModelStore
        }
    }

    /**
     * Defers choosing the owner until first use; wrapped in a Lazy, the provider is called at most
     * once.
     */
    class ProviderOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    class SourceOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    class LoginDialogOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    class NestedOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider.invoke()
        }
    }

    /**
     * 로그인 다이얼로그 표시.
     */
    internal class LoginDialogShowReference(private val receiver: ReplayFragment) : (kotlin.String) -> Unit {
        /**
         * The referral string is passed through unchanged to showLoginDialog.
         */
        override fun invoke(referral: kotlin.String): Unit = receiver.showLoginDialog(referral)
    }

    /**
     * 취소 버튼.
     */
    internal class CancelButtonClickReference(private val receiver: ReplayViewModel) : () -> Unit {
        /**
         * Forwards to the ViewModel, so the dialog holds no state of its own and the click is
         * handled where the replay state lives.
         */
        override fun invoke(): Unit = receiver.onClickLoungeDialogCancelButton()
    }

    /**
     * 둘러보기 버튼.
     */
    internal class LookAroundButtonClickReference(private val receiver: ReplayViewModel) : () -> Unit {
        override fun invoke(): Unit = receiver.onClickLoungeDialogLookAroundButton()
    }

    /**
     * 회원가입 버튼.
     */
    internal class RegisterButtonClickReference(private val receiver: ReplayViewModel) : () -> Unit {
        override fun invoke(): Unit = receiver.onClickLoungeDialogRegisterButton()
    }

    class HostFragmentProvider2(private val fragment: Fragment) : () -> Fragment {
        /**
         * Always returns the fragment captured at construction, never a later instance.
         */
        override fun invoke(): Fragment = fragment
    }

    class ViewHostFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewFragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }
}
