/*
 * Maps a CodeSystem property definition, made of a code, uri, description and type code, between
 * the domain model and a serializable surrogate. Each primitive is paired with its Element
 * sidecar.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeSystemPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * code and type are required: Code.of(...)!! and type!! throw NullPointerException when the
   * respective input is missing. type is looked up with CodeSystem.PropertyType.fromCode and then
   * wrapped with its sidecar by Enumeration.of. The optional uri and description simply receive
   * the factory results.
   */
  fun toModel(): CodeSystem.Property =
    CodeSystem.Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code)!!,
      uri = Uri.of(uri, _uri),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      type = Enumeration.of(CodeSystem.PropertyType.fromCode(type!!), _type),
    )

  companion object {
    // type is written as the enum's code string, read through a safe call on model.type.value, and
    // its sidecar comes from model.type.toElement().
    fun fromModel(model: CodeSystem.Property): CodeSystemPropertySurrogate =
      CodeSystemPropertySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        uri = model.uri?.value,
        _uri = model.uri?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
      )
  }
}
