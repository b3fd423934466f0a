/*
 * Converts a StructureDefinition.Mapping to and from a flat serializable shape in which each
 * primitive is split into a raw value field and an underscore-prefixed Element holding that
 * primitive's id and extensions. fromModel flattens the model, and toModel rebuilds it from both
 * halves.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.String
import dev.ohs.fhir.model.r5.StructureDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each primitive is stored as a pair, such as identity with _identity, and toModel hands both to
 * the same of factory.
 */
@Serializable
public data class StructureDefinitionMappingSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identity: kotlin.String? = null,
  public var _identity: Element? = null,
  public var uri: kotlin.String? = null,
  public var _uri: Element? = null,
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  public var comment: kotlin.String? = null,
  public var _comment: Element? = null
) {
  /**
   * Null extension lists become empty lists. identity is the only required member: if Id.of
   * returns null, the !! throws a NullPointerException.
   */
  public fun toModel(): StructureDefinition.Mapping = StructureDefinition.Mapping(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identity = Id.of(identity, _identity)!!,
    uri = Uri.of(uri, _uri),
    name = String.of(name, _name),
    comment = String.of(comment, _comment)
  )

  public companion object {
    // Empty extension lists are stored as null, so an empty list becomes null here and turns back
    // into emptyList() in toModel. Optional primitives that are absent leave both their value and
    // Element fields null.
    public fun fromModel(model: StructureDefinition.Mapping): StructureDefinitionMappingSurrogate = StructureDefinitionMappingSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identity = model.identity.value,
      _identity = model.identity.toElement(),
      uri = model.uri?.value,
      _uri = model.uri?.toElement(),
      name = model.name?.value,
      _name = model.name?.toElement(),
      comment = model.comment?.value,
      _comment = model.comment?.toElement()
    )
  }
}
