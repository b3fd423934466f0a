/*
 * Converts a code system concept property between its serializable flat form and the model type,
 * with the code carried as a plain string plus a companion Element, and with empty extension lists
 * stored as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeSystemConceptPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only value has no default, so decoding fails when it is absent, while every other field may be
 * missing.
 */
@Serializable
internal data class CodeSystemConceptPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(CodeSystemConceptPropertyValueSerializer::class) var value: CodeSystem.Concept.Property.Value,
) {

  fun toModel(): CodeSystem.Concept.Property {
    // Missing extension lists become empty lists, and if Code.of returns null, the !! throws a
    // NullPointerException.
    return CodeSystem.Concept.Property(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Code.of(code, _code)!!,
      value = value
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, which toModel turns back into empty lists.
     */
    fun fromModel(model: CodeSystem.Concept.Property): CodeSystemConceptPropertySurrogate {
      return CodeSystemConceptPropertySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        value = model.value
      )
    }
  }
}
