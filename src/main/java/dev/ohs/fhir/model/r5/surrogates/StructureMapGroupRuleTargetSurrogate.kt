/*
 * Converts a StructureMap rule target between its model and a flat serializable form, where each
 * primitive is split into a raw value field and an underscore-prefixed Element. toModel rebuilds
 * typed wrappers from each value/Element pair, and fromModel splits them apart again. The listMode
 * field is stored as two parallel lists that are matched by position.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.StructureMap
import kotlinx.serialization.Serializable

@Serializable
internal data class StructureMapGroupRuleTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var context: String? = null,
  var _context: Element? = null,
  var element: String? = null,
  var _element: Element? = null,
  var variable: String? = null,
  var _variable: Element? = null,
  var listMode: List<String?>? = null,
  var _listMode: List<Element?>? = null,
  var listRuleId: String? = null,
  var _listRuleId: Element? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var parameter: List<StructureMap.Group.Rule.Target.Parameter>? = null,
) {
  /**
   * Missing lists become empty lists, and each value is merged with its sibling Element into one
   * typed wrapper.
   */
  fun toModel(): StructureMap.Group.Rule.Target =
    StructureMap.Group.Rule.Target(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      context = dev.ohs.fhir.model.r5.String.of(context, _context),
      element = dev.ohs.fhir.model.r5.String.of(element, _element),
      variable = Id.of(variable, _variable),
      listMode =
        when {
          // An empty result is produced only when both lists are absent; if just one is present,
          // the other is replaced by nulls of the same length.
          listMode == null && _listMode == null -> emptyList()
          else -> {
            // Pad the missing side with nulls so values and their elements line up.
            val lm = listMode ?: arrayOfNulls<String?>(_listMode!!.size).asList()
            // When both lists are present, zip stops at the shorter one, so three codes with two
            // elements yield two entries.
            val lml = _listMode ?: arrayOfNulls<Element?>(listMode!!.size).asList()
            // Every position must carry a code, because a null code throws at l!!.
            lm.zip(lml).map { (l, el) ->
              l!!

              Enumeration.of(
                value = StructureMap.StructureMapTargetListMode.fromCode(l),
                element = el,
              )
            }
          }
        },
      listRuleId = Id.of(listRuleId, _listRuleId),
      transform =
        transform?.let {
          // A _transform Element without a transform code is dropped, since the wrapper is built
          // only when the code exists.
          Enumeration.of(
            value = StructureMap.StructureMapTransform.fromCode(it),
            element = _transform,
          )
        },
      parameter = parameter ?: emptyList(),
    )

  companion object {
    // A list is kept only if it holds at least one non-null entry. Any element gaps are filled
    // with empty Elements so positions stay aligned, so [null, E] becomes [Element(), E].
    fun fromModel(model: StructureMap.Group.Rule.Target) =
      StructureMapGroupRuleTargetSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        context = model.context?.value,
        _context = model.context?.toElement(),
        element = model.element?.value,
        _element = model.element?.toElement(),
        variable = model.variable?.value,
        _variable = model.variable?.toElement(),
        listMode =
          model.listMode
            .map { it.value?.code }
            .takeIf { it.any { it != null } },
        _listMode =
          model.listMode
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        listRuleId = model.listRuleId?.value,
        _listRuleId = model.listRuleId?.toElement(),
        transform = model.transform?.value?.code,
        _transform = model.transform?.toElement(),
        parameter = model.parameter.takeIf { it.isNotEmpty() },
      )
  }
}
