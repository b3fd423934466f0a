/*
 * Encodes and decodes Account.Guarantor by handing the work to the generated serializer of
 * AccountGuarantorSurrogate, with fromModel on the way out and toModel on the way in.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Account
import dev.ohs.fhir.model.r4b.surrogates.AccountGuarantorSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountGuarantorSerializer : KSerializer<Account.Guarantor> {
    internal val surrogateSerializer by lazy { AccountGuarantorSurrogate.serializer() }

    /**
     * Both directions therefore use the surrogate's field layout, not the model's own, shown under
     * the serial name Guarantor.
     */
    override val descriptor by lazy { SerialDescriptor("Guarantor", surrogateSerializer.descriptor) }

    /**
     * Any error raised while decoding the surrogate surfaces here before toModel runs.
     */
    override fun deserialize(decoder: Decoder): Account.Guarantor =
    surrogateSerializer.deserialize(decoder).toModel()

    override fun serialize(encoder: Encoder, value: Account.Guarantor) =
    surrogateSerializer.serialize(encoder, AccountGuarantorSurrogate.fromModel(value))
}
