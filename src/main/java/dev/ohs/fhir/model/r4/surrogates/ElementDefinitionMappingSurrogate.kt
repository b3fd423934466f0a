/*
 * Converts an ElementDefinition.Mapping to and from a flat serializable shape in which each
 * primitive field is split into a raw string value and an underscore-prefixed Element. fromModel
 * fills both halves from each model field, and toModel recombines each pair through the matching
 * of factory.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ElementDefinitionMappingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identity: String? = null,
  var _identity: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var map: String? = null,
  var _map: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
) {

  companion object {
    /**
     * An empty extension list is stored as null, and toModel turns null back into an empty list.
     */
    fun fromModel(model: ElementDefinition.Mapping): ElementDefinitionMappingSurrogate {
      return ElementDefinitionMappingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        identity = model.identity.value,
        _identity = model.identity.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        map = model.map.value,
        _map = model.map.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement()
      )
    }
  }

  fun toModel(): ElementDefinition.Mapping {
    // For identity and map, the !! throws NullPointerException when of returns null, while
    // language and comment may stay null.
    return ElementDefinition.Mapping(
      id = id,
      extension = extension.orEmpty(),
      identity = Id.of(identity, _identity)!!,
      language = Code.of(language, _language),
      map = dev.ohs.fhir.model.r4.String.of(map, _map)!!,
      comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
    )
  }
}
