/*
 * Encodes Immunization.ProgramEligibility by converting it to
 * ImmunizationProgramEligibilitySurrogate with fromModel and passing the result to the surrogate's
 * generated serializer. Decoding runs the same path in reverse and ends with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Immunization
import dev.ohs.fhir.model.r5.surrogates.ImmunizationProgramEligibilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationProgramEligibilitySerializer : KSerializer<Immunization.ProgramEligibility> {
  /**
   * A lazy property visible within the module, computed once and then reused by the descriptor and
   * by both serialize and deserialize.
   */
  internal val surrogateSerializer by lazy { ImmunizationProgramEligibilitySurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ProgramEligibility", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: Immunization.ProgramEligibility) {
    surrogateSerializer.serialize(encoder, ImmunizationProgramEligibilitySurrogate.fromModel(value))
  }

  override fun deserialize(decoder: Decoder): Immunization.ProgramEligibility {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
