/*
 * Serializes Consent.Provision by way of ConsentProvisionSurrogate. Decoding reads the surrogate
 * and then calls toModel, and encoding calls fromModel and then writes.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.surrogates.ConsentProvisionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentProvisionSerializer : KSerializer<Consent.Provision> {
  internal val surrogateSerializer: KSerializer<ConsentProvisionSurrogate> by lazy { ConsentProvisionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Provision", surrogateSerializer.descriptor) }

  /**
   * Unlike the top-level serializers, this one does no resourceType removal and no
   * FhirJsonTransformer reshaping.
   */
  override fun deserialize(decoder: Decoder): Consent.Provision = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent.Provision) {
    surrogateSerializer.serialize(encoder, ConsentProvisionSurrogate.fromModel(value))
  }
}
