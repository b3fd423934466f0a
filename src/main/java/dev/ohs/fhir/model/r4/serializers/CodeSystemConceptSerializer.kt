/*
 * Converts CodeSystem.Concept to and from any kotlinx format through CodeSystemConceptSurrogate.
 * The generated surrogate serializer handles the fields, and toModel and fromModel translate at
 * each end.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.surrogates.CodeSystemConceptSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptSerializer : KSerializer<CodeSystem.Concept> {
  /**
   * Resolved lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<CodeSystemConceptSurrogate> by lazy {
    CodeSystemConceptSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's elements under the serial name "Concept".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Concept", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is read fully before toModel builds the result.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.Concept {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CodeSystem.Concept) {
    val surrogate = CodeSystemConceptSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
