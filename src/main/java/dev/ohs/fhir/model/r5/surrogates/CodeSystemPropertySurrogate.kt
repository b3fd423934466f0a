/*
 * Converts a CodeSystem property between its domain model and a flat serializable form. In that
 * form each primitive is split into a raw value and an underscore-prefixed Element holding its
 * metadata. toModel rebuilds the model after decoding; fromModel flattens the model before
 * encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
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
   * Code and type are required: the `!!` on the Code.of result and on type throws
   * NullPointerException when either is missing. Null extension lists become empty lists.
   */
  fun toModel() =
    CodeSystem.Property(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = Code.of(code, _code)!!,
      uri = Uri.of(uri, _uri),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      type = Enumeration.of(CodeSystem.PropertyType.fromCode(type!!), _type),
    )

  companion object {

    // Empty extension lists are stored as null, and toModel turns them back into empty lists. The
    // type is stored as its code string, which toModel parses back with fromCode.
    fun fromModel(model: CodeSystem.Property) =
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
