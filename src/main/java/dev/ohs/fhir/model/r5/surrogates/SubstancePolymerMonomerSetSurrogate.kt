/*
 * Converts a SubstancePolymer.MonomerSet to and from a serializable surrogate. Empty model lists
 * become null surrogate fields, and null fields become empty lists on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstancePolymer
import kotlinx.serialization.Serializable

@Serializable
public data class SubstancePolymerMonomerSetSurrogate public constructor(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var ratioType: CodeableConcept? = null,
  var startingMaterial: List<SubstancePolymer.MonomerSet.StartingMaterial>? = null
) {
  /**
   * Each null list becomes an empty list, and id and ratioType pass through as they are, so
   * converting back after fromModel gives an equal set of fields.
   */
  public fun toModel(): SubstancePolymer.MonomerSet =
    SubstancePolymer.MonomerSet(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      ratioType = ratioType,
      startingMaterial = startingMaterial.orEmpty()
    )

  public companion object {
    // ifEmpty { null } stores an empty list as null, so a surrogate holds an empty list and an
    // absent list the same way.
    public fun fromModel(model: SubstancePolymer.MonomerSet): SubstancePolymerMonomerSetSurrogate =
      SubstancePolymerMonomerSetSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        ratioType = model.ratioType,
        startingMaterial = model.startingMaterial.ifEmpty { null }
      )
  }
}
