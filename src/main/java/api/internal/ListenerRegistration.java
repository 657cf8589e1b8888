/*
 * Bundles the register step, the unregister step and a release Runnable for one listener. The
 * nested builder collects both consumers, a ListenerHolder and optional features. Its build checks
 * that all three required parts are set and that the holder yields a listener key. It then wraps
 * the register side in an ExecutingRegistration and the unregister side in a TaskApiCall3, both
 * constructed with the builder itself.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import java.lang.reflect.Array;

import app.common.NamedIdentifier;
import api.ApiOptions;
import app.service.connection.Preconditions;
import app.tasks.TaskCompletionSource;
import app.strings.StringDecoder;

public class ListenerRegistration<A extends ApiOptions.EventPayload, L> {

    @RecentlyNonNull
    public final RegistrationBase<A, L> registerHolder;

    @RecentlyNonNull
    public final ListenerNotifier<A, L> unregisterHolder;

    @RecentlyNonNull
    public final Runnable listenerRunnable;

    /**
     * forStatic is ignored, and the untyped parameters are stored without checks, so type
     * agreement depends on build.
     */
    public ListenerRegistration(
            RegistrationBase registerHolder,
            ListenerNotifier unregisterHolder,
            Runnable listenerRunnable,
            ConstantsHolder forStatic) {
        this.registerHolder = registerHolder;
        this.unregisterHolder = unregisterHolder;
        this.listenerRunnable = listenerRunnable;
    }

    /** Creates a builder used to construct instances of this class. */
    @RecentlyNonNull
    public static <A extends ApiOptions.EventPayload, L>ListenerRegistrationBuilder<A, L> builder() {
        // The null fills the ignored ConstantsHolder parameter.
        return new ListenerRegistrationBuilder<A, L>(null);
    }

    public static class ListenerRegistrationBuilder<
            A extends ApiOptions.EventPayload, L> {

        private static String[] STRINGS;

        public ResultConsumer<A, TaskCompletionSource<Void>> registerConsumer;
        public ResultConsumer<A, TaskCompletionSource<Boolean>> unregisterConsumer;
        public ListenerHolder<L> listenerHolder;
        public int requestCode;
        /**
         * Release action defaults to the shared no-op. build passes it as is, so it stays NO_OP
         * unless the public field is set directly.
         */
        public Runnable onRelease = NoOpRunnable.NO_OP;
        public NamedIdentifier[] features;
        /**
         * Auto-resolve defaults to true and requestCode to 0; ExecutingRegistration receives both
         * unchanged.
         */
        public boolean autoResolve = true;

        // Decodes the message strings used by build().
        static {
            String[] encoded = {"ScKit-fc60292704472371b95094ea9ba40958bf35f05f15861c1c71aa4f827a4703f4",
                    "ScKit-d0375a9b48ed9fcedfea738df6c112a02c82df591dc031b0fa70cc5cd8838d33",
                    "ScKit-190c8b3281bebebb8ef8d79eabda3e2f",
                    "ScKit-3f7d04e3cea26e8b6d937795f7be999ec6fb695450f457d237233d2a4945d4f4"};
            // Each decoded message lands at the same index as its encoded form, so the order of
            // decoding does not change the result.
            String[] decoded = new String[4];
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[1] = StringDecoder.decode(encoded[1]);
            STRINGS = decoded;
        }

        public ListenerRegistrationBuilder(ConstantsHolder forStatic) {}

        /**
         * Static accessor that ExecutingRegistration.register uses to read the register consumer
         * at call time.
         */
        public static ResultConsumer getRegisterConsumer(ListenerRegistrationBuilder builder) {
            return builder.registerConsumer;
        }

        /**
         * Static accessor for the unregister consumer, returned as a raw type.
         */
        public static ResultConsumer getUnregisterConsumer(ListenerRegistrationBuilder builder) {
            return builder.unregisterConsumer;
        }

        @RecentlyNonNull
        public ListenerRegistrationBuilder<A, L> setRegisterConsumer(
                @RecentlyNonNull ResultConsumer<A, TaskCompletionSource<Void>> consumer) {
            this.registerConsumer = consumer;
            return this;
        }

        @RecentlyNonNull
        public ListenerRegistrationBuilder<A, L> setFeatures(
                @RecentlyNonNull NamedIdentifier... features) {
            this.features = features;
            return this;
        }

        @RecentlyNonNull
        public ListenerRegistrationBuilder<A, L> setUnregisterConsumer(
                @RecentlyNonNull ResultConsumer<A, TaskCompletionSource<Boolean>> consumer) {
            this.unregisterConsumer = consumer;
            return this;
        }

        @RecentlyNonNull
        public ListenerRegistrationBuilder<A, L> setListenerHolder(
                @RecentlyNonNull ListenerHolder<L> listenerHolder) {
            this.listenerHolder = listenerHolder;
            return this;
        }

        @RecentlyNonNull
        public ListenerRegistration<A, L> build() {
            // The checks run in order: register consumer, unregister consumer, then holder. The
            // first missing part decides which decoded message is reported.
            Preconditions.checkArgumentMessage(registerConsumer != null,
                    Array.get(STRINGS, 0).toString());
            Preconditions.checkArgumentMessage(unregisterConsumer != null,
                    Array.get(STRINGS, 1).toString());
            Preconditions.checkArgumentMessage(listenerHolder != null,
                    Array.get(STRINGS, 2).toString());
            // The holder must also return a non-null listener key, which is passed to the
            // unregister side.
            ListenerHolder.ListenerKey listenerKey = Preconditions.checkNotNullMessage(
                    listenerHolder.getListenerKey(), Array.get(STRINGS, 3).toString());

            RegistrationBase registerHolder =
                    new ExecutingRegistration(
                            this,
                            listenerHolder,
                            features,
                            autoResolve,
                            requestCode);
            ListenerNotifier unregisterHolder =
                    new TaskApiCall3(this, listenerKey);
            // The null fills the ignored ConstantsHolder parameter.
            return new ListenerRegistration<>(
                    registerHolder, unregisterHolder, onRelease, null);
        }
    }
}
