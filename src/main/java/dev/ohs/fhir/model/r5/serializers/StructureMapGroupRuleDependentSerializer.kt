/*
 * Serializes StructureMap.Group.Rule.Dependent through StructureMapGroupRuleDependentSurrogate.
 * The surrogate's generated serializer does the actual reading and writing, while toModel and
 * fromModel move the data between surrogate and model in each direction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.surrogates.StructureMapGroupRuleDependentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureMapGroupRuleDependentSerializer :
  KSerializer<StructureMap.Group.Rule.Dependent> {

  internal val surrogateSerializer by lazy { StructureMapGroupRuleDependentSurrogate.serializer() }

  /**
   * Has the same elements as the surrogate descriptor but is named "Dependent", and evaluating it
   * also initializes surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Dependent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureMap.Group.Rule.Dependent {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureMap.Group.Rule.Dependent) {
    surrogateSerializer.serialize(encoder, StructureMapGroupRuleDependentSurrogate.fromModel(value))
  }
}
