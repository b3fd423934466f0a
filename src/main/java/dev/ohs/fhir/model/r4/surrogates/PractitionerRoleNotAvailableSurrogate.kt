/*
 * Converts a PractitionerRole.NotAvailable model to and from a flat serializable form, in which
 * the description's value and its element data sit in the separate description and _description
 * fields. toModel rebuilds the model from those fields, and fromModel splits the model back into
 * them. Missing extension lists come back as empty lists, and empty ones are written as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PractitionerRole
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PractitionerRoleNotAvailableSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
  Extension>? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var during: Period? = null,
) {
  /**
   * description is required here: the !! assertion throws if String.of yields null for the given
   * value and element pair.
   */
  public fun toModel(): PractitionerRole.NotAvailable =
    PractitionerRole.NotAvailable(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(this.description, this._description)!!,
      during = during,
    )

  public companion object {
    // takeIf turns an empty extension list into null, which toModel's orEmpty turns back into an
    // empty list, so a round trip keeps it empty.
    public fun fromModel(model: PractitionerRole.NotAvailable): PractitionerRoleNotAvailableSurrogate =
      PractitionerRoleNotAvailableSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description.value,
        _description = model.description.toElement(),
        during = model.during,
      )
  }
}
