/*
 * Gives the Account model a kotlinx.serialization KSerializer whose wire form is that of
 * AccountSurrogate. Each value is mapped with fromModel before encoding, and each decoded
 * surrogate is mapped back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Account
import dev.ohs.fhir.model.r4b.surrogates.AccountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSerializer : KSerializer<Account> {
    internal val surrogateSerializer by lazy { AccountSurrogate.serializer() }

    /**
     * Renames the surrogate's descriptor to Account, so formats see that name while the element
     * layout comes from the surrogate.
     */
    override val descriptor by lazy { SerialDescriptor("Account", surrogateSerializer.descriptor) }

    override fun deserialize(decoder: Decoder): Account =
    surrogateSerializer.deserialize(decoder).toModel()

    override fun serialize(encoder: Encoder, value: Account) =
    surrogateSerializer.serialize(encoder, AccountSurrogate.fromModel(value))
}
