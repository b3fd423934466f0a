/*
 * Serializes SpecimenDefinition.Subject through SpecimenDefinitionSubjectSurrogate. The
 * surrogate's generated serializer does all the reading and writing on whatever encoder or decoder
 * is given.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.surrogates.SpecimenDefinitionSubjectSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionSubjectSerializer : KSerializer<SpecimenDefinition.Subject> {
  internal val surrogateSerializer by lazy { SpecimenDefinitionSubjectSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Subject", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.Subject =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.Subject) {
    // fromModel runs first, so the written form is whatever the surrogate serializer produces for
    // the converted value.
    surrogateSerializer.serialize(encoder, SpecimenDefinitionSubjectSurrogate.fromModel(value))
  }
}
