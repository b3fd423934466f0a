/*
 * Converts a code system property between a flat serializable shape and the CodeSystem.Property
 * model: toModel builds the model from decoded data, and fromModel builds the surrogate for
 * encoding. Each primitive travels as a value string plus an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so absent keys decode without error; the required
 * checks happen only in toModel.
 */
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
   * Null extension lists become empty lists. The !! on Code.of and on type throws if either is
   * absent, so both are required.
   */
  fun toModel(): CodeSystem.Property {
    return CodeSystem.Property(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Code.of(code, _code)!!,
      uri = Uri.of(uri, _uri),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      type = Enumeration.of(
        value = CodeSystem.PropertyType.fromCode(type!!),
        element = _type,
      ),
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, the inverse of toModel; type keeps only the enum's
     * code string.
     */
    fun fromModel(model: CodeSystem.Property): CodeSystemPropertySurrogate {
      return CodeSystemPropertySurrogate(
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
}
