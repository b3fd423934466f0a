/*
 * Converts a code system concept property between its model and a flat serializable surrogate,
 * holding the code as a raw string plus a separate Element and mapping empty lists to null and
 * back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeSystemConceptPropertyValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CodeSystemConceptPropertySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = CodeSystemConceptPropertyValueSerializer::class)
  var value: CodeSystem.Concept.Property.Value,
) {
  /**
   * The !! throws whenever Code.of returns null for the given code and _code pair.
   */
  public fun toModel(): CodeSystem.Concept.Property =
    CodeSystem.Concept.Property(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      Code.of(code, _code)!!,
      value,
    )

  public companion object {
    // ifEmpty turns empty lists into null, which toModel reverses with orEmpty.
    public fun fromModel(model: CodeSystem.Concept.Property): CodeSystemConceptPropertySurrogate =
      CodeSystemConceptPropertySurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.code.value,
        model.code.toElement(),
        model.value,
      )
  }
}
