/*
 * Converts between the R4 ElementDefinition.Type model and a flat serializable surrogate that
 * stores each primitive as a raw value plus a parallel underscore-prefixed Element carrying its
 * metadata. toModel rebuilds typed values by pairing each value with its element. fromModel splits
 * each typed value back into those two parts. For repeated fields the value list and element list
 * are matched by position, so fromModel keeps both the same length as the model list. Empty or
 * all-null parts become null in the surrogate and empty lists in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.ElementDefinition.AggregationMode
import dev.ohs.fhir.model.r4.ElementDefinition.Type
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElementDefinitionTypeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var code: String? = null,
  @SerialName("_code") var _code: Element? = null,
  var profile: List<String?>? = null,
  @SerialName("_profile") var _profile: List<Element?>? = null,
  var targetProfile: List<String?>? = null,
  @SerialName("_targetProfile") var _targetProfile: List<Element?>? = null,
  var aggregation: List<String?>? = null,
  @SerialName("_aggregation") var _aggregation: List<Element?>? = null,
  var versioning: String? = null,
  @SerialName("_versioning") var _versioning: Element? = null
) {
  fun toModel(): Type {
    // A missing value list or element list is padded with nulls so both sides line up when zipped.
    return Type(
      id = this.id,
      extension = this.extension ?: emptyList(),
      code = Uri.of(this.code, this._code)!!,
      profile =
        if (this.profile == null && this._profile == null) {
          emptyList()
        } else {
          (this.profile ?: List(this._profile!!.size) { null }).zip(
              (this._profile ?: List(this.profile!!.size) { null })
            ) { value, element ->
              Canonical.of(value, element)!!
            }
        },
      targetProfile =
        if (this.targetProfile == null && this._targetProfile == null) {
          emptyList()
        } else {
          (this.targetProfile ?: List(this._targetProfile!!.size) { null }).zip(
              (this._targetProfile ?: List(this.targetProfile!!.size) { null })
            ) { value, element ->
              Canonical.of(value, element)!!
            }
        },
      aggregation =
        if (this.aggregation == null && this._aggregation == null) {
          emptyList()
        } else {
          (this.aggregation ?: List(this._aggregation!!.size) { null }).zip(
              (this._aggregation ?: List(this.aggregation!!.size) { null })
            ) { value, element ->
              Enumeration.of(AggregationMode.fromCode(value!!), element)
            }
        },
      versioning =
        if (this.versioning == null) {
          null
        } else {
          Enumeration.of(
            ElementDefinition.ReferenceVersionRules.fromCode(this.versioning!!),
            this._versioning
          )
        }
    )
  }

  companion object {
    fun fromModel(model: Type): ElementDefinitionTypeSurrogate {
      val id: String? = model.id
      // An empty extension list is stored as null, which toModel turns back into an empty list.
      val extension: List<Extension>? = model.extension.ifEmpty { null }
      val code: String? = model.code.value
      val _code: Element? = model.code.toElement()
      val profile: List<String?>? =
        model.profile.map { it.value }.takeUnless { values -> values.all { it == null } }
      // Null elements are replaced with Element() so positions match the value list; for two
      // profiles where only the second has an element, _profile becomes [Element(), that element].
      val _profile =
        model.profile
          .map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
      val targetProfile: List<String?>? =
        model.targetProfile.map { it.value }.takeUnless { values -> values.all { it == null } }
      val _targetProfile =
        model.targetProfile
          .map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
      val aggregation: List<String?>? =
        model.aggregation.map { it.value?.code }.takeUnless { values -> values.all { it == null } }
      val _aggregation =
        model.aggregation
          .map { it.toElement() }
          .takeUnless { elements -> elements.all { it == null } }
          ?.map { it ?: Element() }
      // A model without versioning leaves both the code and its element null.
      val versioning: String? = model.versioning?.let { it.value?.code }
      val _versioning: Element? = model.versioning?.toElement()

      return ElementDefinitionTypeSurrogate(
        id = id,
        extension = extension,
        code = code,
        profile = profile,
        aggregation = aggregation,
        versioning = versioning,
        _code = _code,
        _profile = _profile,
        _targetProfile = _targetProfile,
        _aggregation = _aggregation,
        _versioning = _versioning,
        targetProfile = targetProfile
      )
    }
  }
}
