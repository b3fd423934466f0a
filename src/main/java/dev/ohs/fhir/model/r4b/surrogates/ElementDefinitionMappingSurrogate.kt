/*
 * Converts one mapping entry of an ElementDefinition between the model's ElementDefinition.Mapping
 * and a serializable class, with toModel and fromModel as the two directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionMappingSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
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
   * identity and map are asserted non-null after Id.of and String.of, so a null result there
   * throws NullPointerException. language and comment may stay null. A missing extension list
   * becomes an empty one.
   */
  fun toModel(): ElementDefinition.Mapping = ElementDefinition.Mapping(
    id = this@ElementDefinitionMappingSurrogate.id,
    extension = extension.orEmpty(),
    identity = Id.of(identity, _identity)!!,
    language = Code.of(language, _language),
    map = dev.ohs.fhir.model.r4b.String.of(map, _map)!!,
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
  )

  companion object {
    // An empty extension list is stored as null rather than as an empty list. Because toModel
    // turns null back into an empty list, null and empty both read back as empty.
    fun fromModel(model: ElementDefinition.Mapping): ElementDefinitionMappingSurrogate = ElementDefinitionMappingSurrogate(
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
