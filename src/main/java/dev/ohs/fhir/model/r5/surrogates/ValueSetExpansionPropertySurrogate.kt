/*
 * Maps an expansion property definition to and from a serializable shape, splitting code and uri
 * each into a raw string and an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetExpansionPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
) {
  /**
   * code is required, so a null from Code.of makes the !! throw. uri may stay null. Missing lists
   * become empty lists.
   */
  fun toModel(): ValueSet.Expansion.Property =
    ValueSet.Expansion.Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      uri = Uri.of(uri, _uri),
    )

  companion object {
    // Empty lists turn into null to mirror orEmpty in toModel. An absent uri leaves both uri
    // fields null.
    fun fromModel(model: ValueSet.Expansion.Property): ValueSetExpansionPropertySurrogate =
      ValueSetExpansionPropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
      )
  }
}
