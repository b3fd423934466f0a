/*
 * Converts a ClinicalImpression.Finding to and from a flat form that kotlinx.serialization can
 * encode. The basis field is split into a plain string value and a companion _basis Element, and
 * the two are joined again when the model is rebuilt.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalImpression
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalImpressionFindingSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  public var item: CodeableReference? = null,
  public var basis: String? = null,
  public var _basis: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The basis is rebuilt from both the string value and
   * _basis through String.of.
   */
  public fun toModel(): ClinicalImpression.Finding = ClinicalImpression.Finding(id =
      this.id, extension = this.extension ?: emptyList(), modifierExtension = this.modifierExtension
      ?: emptyList(), item = this.item, basis =
      dev.ohs.fhir.model.r5.String.of(this.basis, this._basis))

  public companion object {
    // Empty extension lists are stored as null, so a round trip through toModel gives back empty
    // lists. A null basis leaves both basis and _basis null.
    public fun fromModel(model: ClinicalImpression.Finding): ClinicalImpressionFindingSurrogate =
        ClinicalImpressionFindingSurrogate(id = model.id, extension =
            model.extension.takeIf { it.isNotEmpty() }, modifierExtension =
            model.modifierExtension.takeIf { it.isNotEmpty() }, item = model.item, basis =
            model.basis?.value, _basis = model.basis?.toElement())
  }
}
