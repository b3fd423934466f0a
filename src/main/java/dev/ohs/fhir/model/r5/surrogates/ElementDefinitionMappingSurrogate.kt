/*
 * Converts an ElementDefinition.Mapping to and from a flat serializable record. Each primitive is
 * split into a plain value field and an underscore-prefixed Element field, which is the FHIR JSON
 * layout for a primitive's id and extensions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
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
  /**
   * Identity and map are forced with !!, so a NullPointerException is thrown if Id.of or the
   * String factory yields null for the given pair. String is written fully qualified so that
   * String in the fields above still means kotlin.String.
   */
  fun toModel(): ElementDefinition.Mapping =
    ElementDefinition.Mapping(
      id = id,
      extension = extension.orEmpty(),
      identity = Id.of(identity, _identity)!!,
      language = Code.of(language, _language),
      map = dev.ohs.fhir.model.r5.String.of(map, _map)!!,
      comment = Markdown.of(comment, _comment),
    )

  companion object {
    // An empty extension list becomes null here, and toModel turns null back into an empty list,
    // so empty and absent extensions both round-trip as empty.
    fun fromModel(model: ElementDefinition.Mapping): ElementDefinitionMappingSurrogate =
      ElementDefinitionMappingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        identity = model.identity.value,
        _identity = model.identity.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        map = model.map.value,
        _map = model.map.toElement(),
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
