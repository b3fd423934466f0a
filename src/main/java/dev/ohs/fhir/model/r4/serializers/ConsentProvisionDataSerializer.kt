/*
 * Serializer for Consent.Provision.Data that decodes or encodes ConsentProvisionDataSurrogate and
 * converts it to or from the model.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.surrogates.ConsentProvisionDataSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentProvisionDataSerializer : KSerializer<Consent.Provision.Data> {
  internal val surrogateSerializer: KSerializer<ConsentProvisionDataSurrogate> by lazy {
    ConsentProvisionDataSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Data", surrogateSerializer.descriptor)
  }

  /**
   * Works with any decoder format. Unlike the serializers here that call FhirJsonTransformer,
   * nothing requires JSON or reshapes properties before the surrogate reads them.
   */
  override fun deserialize(decoder: Decoder): Consent.Provision.Data {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs completely before any output is written.
   */
  override fun serialize(encoder: Encoder, value: Consent.Provision.Data) {
    val surrogate = ConsentProvisionDataSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
