/*
 * Serializes CodeableConcept by handing the work to the generated serializer of
 * CodeableConceptSurrogate. The model is converted to a surrogate on the way out and back on the
 * way in.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.surrogates.CodeableConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeableConceptSerializer : KSerializer<CodeableConcept> {
  /**
   * Being lazy, the surrogate serializer is built on the first read, write or descriptor access,
   * not when the object loads; internal lets code in the same module reuse it.
   */
  internal val surrogateSerializer: KSerializer<CodeableConceptSurrogate> by lazy {
    CodeableConceptSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("CodeableConcept", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CodeableConcept {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CodeableConcept) {
    val surrogate = CodeableConceptSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
