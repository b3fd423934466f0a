/*
 * Reads and writes StructureMap.Group.Rule by passing the decoder or encoder straight to the
 * surrogate's serializer, so any format the surrogate supports works here too. Conversion happens
 * only at the boundary, through toModel on decode and fromModel on encode.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleSerializer : KSerializer<StructureMap.Group.Rule> {

  internal val surrogateSerializer by lazy { StructureMapGroupRuleSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Rule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleSurrogate.fromModel(value))
  }
}
