/*
 * Encodes and decodes Consent.Provision.Data by going through ConsentProvisionDataSurrogate, with
 * fromModel and toModel as the only conversion steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.surrogates.ConsentProvisionDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentProvisionDataSerializer : KSerializer<Consent.Provision.Data> {
  internal val surrogateSerializer: KSerializer<ConsentProvisionDataSurrogate> by lazy { ConsentProvisionDataSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Data", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent.Provision.Data = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Provision.Data) {
    // The surrogate serializer writes with the caller's encoder, so the output follows whatever
    // format that encoder uses.
    surrogateSerializer.serialize(encoder, ConsentProvisionDataSurrogate.fromModel(value))
  }
}
