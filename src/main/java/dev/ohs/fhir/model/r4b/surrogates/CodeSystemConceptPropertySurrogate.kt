/*
 * Holds the serialized form of a CodeSystem concept property and converts it to and from the model
 * type. The code is split into a raw string and its element data (_code), and the extension lists
 * are nullable. `toModel` and `fromModel` rebuild the model and flatten it again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeSystemConceptPropertyValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CodeSystemConceptPropertySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var code: String? = null,
  public var _code: Element? = null,
  @Serializable(with = CodeSystemConceptPropertyValueSerializer::class) public var value: CodeSystem.Concept.Property.Value,
) {

  /**
   * Null extension lists become empty lists. The `!!` throws if `Code.of` returns null for the
   * given code and `_code`.
   */
  public fun toModel(): CodeSystem.Concept.Property =
    CodeSystem.Concept.Property(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = Code.of(code, _code)!!,
      value = value,
    )

  public companion object {
    // Empty extension lists are stored as null, so null and empty both round-trip to an empty
    // list.
    public fun fromModel(model: CodeSystem.Concept.Property): CodeSystemConceptPropertySurrogate =
      CodeSystemConceptPropertySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value,
        _code = model.code.toElement(),
        value = model.value,
      )
  }
}
