/*
 * Converts CodeSystem.Concept.Designation to and from any kotlinx format through
 * CodeSystemConceptDesignationSurrogate. fromModel runs before encoding and toModel after
 * decoding, and the generated serializer does the field work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.surrogates.CodeSystemConceptDesignationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemConceptDesignationSerializer : KSerializer<CodeSystem.Concept.Designation> {
  /**
   * Created lazily on first use.
   */
  internal val surrogateSerializer: KSerializer<CodeSystemConceptDesignationSurrogate> by lazy {
    CodeSystemConceptDesignationSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's elements under the serial name "Designation".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Designation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CodeSystem.Concept.Designation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Encodes the surrogate built by fromModel, so the output shape is the surrogate's.
   */
  override fun serialize(encoder: Encoder, value: CodeSystem.Concept.Designation) {
    val surrogate = CodeSystemConceptDesignationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
