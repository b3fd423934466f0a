/*
 * Converts a GraphDefinition node between its model form and a flat serializable form, in which
 * each primitive is split into a raw value field and an underscore-prefixed Element field, as in
 * FHIR JSON. After decoding, toModel rebuilds the node, and before encoding, fromModel flattens
 * it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.Id
import kotlinx.serialization.Serializable

@Serializable
internal data class GraphDefinitionNodeSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val nodeId: String? = null,
  val _nodeId: Element? = null,
  val description: String? = null,
  val _description: Element? = null,
  val type: String? = null,
  val _type: Element? = null,
  val profile: String? = null,
  val _profile: Element? = null,
) {
  /**
   * Each primitive is rebuilt from its value and Element pair. nodeId and type are required: if
   * Id.of returns null, or type is absent even when _type is present, the !! throws
   * NullPointerException. The type code goes through fromCode before wrapping.
   */
  fun toModel() =
    GraphDefinition.Node(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      nodeId = Id.of(nodeId, _nodeId)!!,
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      type = Enumeration.of(type!!.let(GraphDefinition.VersionIndependentResourceTypesAll::fromCode), _type),
      profile = Canonical.of(profile, _profile),
    )

  companion object {
    // Empty extension lists are stored as null, which matches the field defaults. toModel turns
    // null back into an empty list, so a round trip keeps them empty. When description or profile
    // is absent, both its value and Element are null.
    fun fromModel(model: GraphDefinition.Node) =
      GraphDefinitionNodeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        nodeId = model.nodeId.value,
        _nodeId = model.nodeId.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
      )
  }
}
