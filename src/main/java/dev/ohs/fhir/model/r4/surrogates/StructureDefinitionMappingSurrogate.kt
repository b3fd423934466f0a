/*
 * Converts a StructureDefinition.Mapping to and from a flat serializable form. In that form each
 * primitive field is split into a plain value and a companion underscore-prefixed Element.
 * fromModel flattens a model into this form, and toModel rebuilds the model by pairing each value
 * with its Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4.String as FhirString

@Serializable
internal data class StructureDefinitionMappingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identity: String? = null,
  var _identity: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {
  /**
   * Identity is mandatory: the !! throws if Id.of returns null for the identity and _identity
   * pair. Missing extension lists come back as empty lists.
   */
  fun toModel(): StructureDefinition.Mapping {
    return StructureDefinition.Mapping(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identity = Id.of(identity, _identity)!!,
      uri = Uri.of(uri, _uri),
      name = FhirString.of(name, _name),
      comment = FhirString.of(comment, _comment),
    )
  }

  companion object {
    /**
     * Empty extension lists become null, mirroring orEmpty in toModel, so a round trip still
     * yields empty lists. An absent uri, name or comment leaves both its value and its Element
     * null.
     */
    fun fromModel(model: StructureDefinition.Mapping): StructureDefinitionMappingSurrogate {
      return StructureDefinitionMappingSurrogate(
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
        _comment = model.comment?.toElement(),
      )
    }
  }
}
