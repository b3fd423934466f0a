/*
 * Converts a Coverage.Class to and from a flat serializable form, in which the name's plain value
 * and its element data are carried as two separate fields, name and _name.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * The type and value fields have no defaults, so both are required when decoding, while the other
 * fields fall back to null.
 */
@Serializable
public data class CoverageClassSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) public var type: CodeableConcept,
  @Serializable(IdentifierSerializer::class) public var `value`: Identifier,
  public var name: String? = null,
  public var _name: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and the name is rebuilt from both name and _name.
   */
  public fun toModel(): Coverage.Class {
    return Coverage.Class(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = value,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
    )
  }

  public companion object {
    /**
     * Empty lists are stored as null, matching the defaults; a null name sets both name and _name
     * to null.
     */
    public fun fromModel(model: Coverage.Class): CoverageClassSurrogate {
      return CoverageClassSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        `value` = model.`value`,
        name = model.name?.`value`,
        _name = model.name?.toElement(),
      )
    }
  }
}
