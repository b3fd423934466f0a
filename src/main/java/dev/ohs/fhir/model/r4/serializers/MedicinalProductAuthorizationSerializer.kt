/*
 * Converts MedicinalProductAuthorization by handing whatever Encoder or Decoder it receives
 * straight to the generated serializer of MedicinalProductAuthorizationSurrogate, with no format
 * check. Decoding maps the surrogate to the model with toModel; encoding builds the surrogate with
 * fromModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductAuthorization
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductAuthorizationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductAuthorizationSerializer : KSerializer<MedicinalProductAuthorization> {
  internal val surrogateSerializer: KSerializer<MedicinalProductAuthorizationSurrogate> by lazy {
    MedicinalProductAuthorizationSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout under the serial name "MedicinalProductAuthorization";
   * the lazy delegate defers building it until first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MedicinalProductAuthorization", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicinalProductAuthorization {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicinalProductAuthorization) {
    val surrogate = MedicinalProductAuthorizationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
