/*
 * Maps EnrollmentResponse to and from its surrogate so the surrogate's generated serializer can
 * encode it. The decoder and encoder are passed straight through, with none of the JSON-only
 * flattening that EventDefinitionSerializer applies.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EnrollmentResponse
import dev.ohs.fhir.model.r4.surrogates.EnrollmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EnrollmentResponseSerializer : KSerializer<EnrollmentResponse> {
  internal val surrogateSerializer by lazy { EnrollmentResponseSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("EnrollmentResponse", surrogateSerializer.descriptor)
  }

  /**
   * Any failure in the surrogate's decoding or in toModel reaches the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): EnrollmentResponse {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EnrollmentResponse) {
    surrogateSerializer.serialize(encoder, EnrollmentResponseSurrogate.fromModel(value))
  }
}
