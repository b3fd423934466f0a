/*
 * Converts a MolecularSequence.Repository model to and from a flat serializable form in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. toModel
 * rebuilds each typed wrapper from its value/element pair, and the companion's fromModel splits
 * each wrapper back into that pair. Extension lists are null in the surrogate when empty, but
 * always non-null in the model. The type field is required when converting to the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MolecularSequenceRepositorySurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var type: kotlin.String? = null,
  public var _type: Element? = null,
  public var url: kotlin.String? = null,
  public var _url: Element? = null,
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  public var datasetId: kotlin.String? = null,
  public var _datasetId: Element? = null,
  public var variantsetId: kotlin.String? = null,
  public var _variantsetId: Element? = null,
  public var readsetId: kotlin.String? = null,
  public var _readsetId: Element? = null,
) {
  public fun toModel(): MolecularSequence.Repository {
    val r_id = id

    // A missing list becomes an empty list, so the model never sees null; fromModel maps empty
    // back to null, which means an absent list and an empty list serialize the same way.
    val r_extension = extension ?: emptyList()

    val r_modifierExtension = modifierExtension ?: emptyList()

    // The `!!` throws NullPointerException when type is null, even if _type is present; the code
    // string is turned into a RepositoryType by fromCode.
    val r_type = type!!.let {
      Enumeration.of(
        value = MolecularSequence.RepositoryType.fromCode(it),
        element = _type,
      )
    }

    // Uri.of is called even when both url and _url are null, because this is `.let` and not
    // `?.let`; whether r_url ends up null is up to Uri.of. The String fields below follow the same
    // pattern.
    val r_url = _url.let {
      Uri.of(
        value = url,
        element = _url,
      )
    }

    val r_name = _name.let {
      dev.ohs.fhir.model.r4b.String.of(
        value = name,
        element = _name,
      )
    }

    val r_datasetId = _datasetId.let {
      dev.ohs.fhir.model.r4b.String.of(
        value = datasetId,
        element = _datasetId,
      )
    }

    val r_variantsetId = _variantsetId.let {
      dev.ohs.fhir.model.r4b.String.of(
        value = variantsetId,
        element = _variantsetId,
      )
    }

    val r_readsetId = _readsetId.let {
      dev.ohs.fhir.model.r4b.String.of(
        value = readsetId,
        element = _readsetId,
      )
    }

    return MolecularSequence.Repository(
      id = r_id,
      extension = r_extension,
      modifierExtension = r_modifierExtension,
      type = r_type,
      url = r_url,
      name = r_name,
      datasetId = r_datasetId,
      variantsetId = r_variantsetId,
      readsetId = r_readsetId,
    )
  }

  public companion object {
    public fun fromModel(model: MolecularSequence.Repository): MolecularSequenceRepositorySurrogate = run {
      val f_id = model.id

      // Empty lists become null so they are left out of the serialized output.
      val f_extension = model.extension.ifEmpty { null }

      val f_modifierExtension = model.modifierExtension.ifEmpty { null }

      // model.type is dereferenced without `?.`, so it is non-null here; if it has no value, the
      // type code is null and a later toModel on this surrogate would throw.
      val f_type = model.type.let {
        it.value?.code
      }

      // toElement moves the wrapper's own id and extensions into the underscore field, separate
      // from the raw value.
      val f__type = model.type.let {
        it.toElement()
      }

      val f_url = model.url.let {
        it?.value
      }

      // Each optional wrapper yields two nulls when absent, so neither the value nor the element
      // is written.
      val f__url = model.url.let {
        it?.toElement()
      }

      val f_name = model.name.let {
        it?.value
      }

      val f__name = model.name.let {
        it?.toElement()
      }

      val f_datasetId = model.datasetId.let {
        it?.value
      }

      val f__datasetId = model.datasetId.let {
        it?.toElement()
      }

      val f_variantsetId = model.variantsetId.let {
        it?.value
      }

      val f__variantsetId = model.variantsetId.let {
        it?.toElement()
      }

      val f_readsetId = model.readsetId.let {
        it?.value
      }

      val f__readsetId = model.readsetId.let {
        it?.toElement()
      }

      MolecularSequenceRepositorySurrogate(
        id = f_id,
        extension = f_extension,
        modifierExtension = f_modifierExtension,
        type = f_type,
        _type = f__type,
        url = f_url,
        _url = f__url,
        name = f_name,
        _name = f__name,
        datasetId = f_datasetId,
        _datasetId = f__datasetId,
        variantsetId = f_variantsetId,
        _variantsetId = f__variantsetId,
        readsetId = f_readsetId,
        _readsetId = f__readsetId,
      )
    }
  }
}
